/*
 * Time source whose default mark ignores its three frames and returns (hour + minute) times one
 * million.
 */
package com.garsato.mrepo;

public interface ClockSource extends TimeSource {
    int getHour();

    int getMinute();

    @Override
    default long mark(Frame frame, Frame frame2, Frame frame3) {
        int minute = getMinute();
        return (getHour() + minute) * 1000000L;
    }
}
