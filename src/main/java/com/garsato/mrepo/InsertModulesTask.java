/*
 * Wraps one LocalDao.insert of a list of module rows as a Callable: call writes the whole list
 * through the DAO in a single transaction and returns Unit rather than a value of its own.
 */
package com.garsato.mrepo;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the installed modules' rows (kind 0) through the DAO, for CoroutineCalls.execute.
 */
public final class InsertModulesTask implements Callable {
    public final LocalDao dao;
    public final List entities;
    public final int kind;

    public InsertModulesTask(LocalDao dao, List entities, int kind) {
        this.dao = dao;
        this.entities = entities;
        this.kind = kind;
    }

    @Override
    public Object call() {
        dao.insert(entities);
        return kotlin.Unit.INSTANCE;
    }
}
