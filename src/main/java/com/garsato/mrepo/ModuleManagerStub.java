/*
 * Server side of the IModuleManager binder interface; onTransact decodes each incoming transaction
 * code and dispatches it. Codes 1 to 5 query a ModuleManager and write a reply. Codes 6 to 9 read
 * a module string and a callback binder, then call enable, disable, uninstall or install without
 * writing a reply. The interface-descriptor query is answered directly, and unknown codes go to
 * Binder's default handling.
 */
package com.garsato.mrepo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;

public abstract class ModuleManagerStub extends Binder implements IModuleManager {
    public static final int FIRST_TRANSACTION = 0;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public ModuleManagerStub() {
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes in Binder's user range (1 to 16777215) must carry this interface token;
        // enforceInterface throws if it is absent or different.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface("dev.garsato.mrepo.compat.stub.IModuleManager");
        }
        // 1598968902 is Binder's INTERFACE_TRANSACTION, which asks for the descriptor.
        if (i != 1598968902) {
            switch (i) {
                case 1: {
                    // Codes 1 to 5 cast this to ModuleManager, so they require the runtime object
                    // to be one.
                    ModuleManager moduleManager = (ModuleManager) this;
                    String version = moduleManager.getVersion();
                    // The status comes before the payload, matching the order in which the caller
                    // reads the reply.
                    parcel2.writeNoException();
                    parcel2.writeString(version);
                    break;
                }
                case 2: {
                    ModuleManager moduleManager = (ModuleManager) this;
                    int versionCode = moduleManager.getVersionCode();
                    parcel2.writeNoException();
                    parcel2.writeInt(versionCode);
                    break;
                }
                case 3: {
                    ModuleManager moduleManager = (ModuleManager) this;
                    ArrayList modules = moduleManager.getModules();
                    parcel2.writeNoException();
                    // The list is written as its count followed by each element, so the reader
                    // must read the count first.
                    int size = modules.size();
                    parcel2.writeInt(size);
                    for (int index = 0; index < size; index++) {
                        CommonUtils.writeParcelable(parcel2, (Parcelable) modules.get(index));
                    }
                    break;
                }
                case 4: {
                    String readString = parcel.readString();
                    ModuleManager moduleManager = (ModuleManager) this;
                    LocalModule module = moduleManager.getModuleById(readString);
                    parcel2.writeNoException();
                    CommonUtils.writeParcelable(parcel2, module);
                    break;
                }
                case 5: {
                    String readString = parcel.readString();
                    ModuleManager moduleManager = (ModuleManager) this;
                    LocalModule module = moduleManager.getModuleByName(readString);
                    parcel2.writeNoException();
                    CommonUtils.writeParcelable(parcel2, module);
                    break;
                }
                // Codes 6 to 8 read a string and then a callback binder, in that order; they write
                // nothing to the reply.
                case 6:
                    enable(parcel.readString(), BinderUtils.asInterface(parcel.readStrongBinder()));
                    break;
                case 7:
                    disable(parcel.readString(), BinderUtils.asInterface(parcel.readStrongBinder()));
                    break;
                case 8:
                    uninstall(parcel.readString(), BinderUtils.asInterface(parcel.readStrongBinder()));
                    break;
                case 9: {
                    String readString = parcel.readString();
                    IBinder readStrongBinder = parcel.readStrongBinder();
                    InstallCallback asInterface;
                    // A null binder gives a null callback.
                    if (readStrongBinder == null) {
                        asInterface = null;
                    } else {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("dev.garsato.mrepo.compat.stub.IInstallCallback");
                        // A same-process InstallCallback is used directly; otherwise the remote
                        // binder is wrapped in an InstallCallbackStub proxy.
                        if (queryLocalInterface == null || !(queryLocalInterface instanceof InstallCallback)) {
                            InstallCallbackStub installCallbackStub = new InstallCallbackStub();
                            installCallbackStub.binder = readStrongBinder;
                            asInterface = installCallbackStub;
                        } else {
                            asInterface = (InstallCallback) queryLocalInterface;
                        }
                    }
                    install(readString, asInterface);
                    break;
                }
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
            // true tells Binder that the code was handled.
            return true;
        }
        parcel2.writeString("dev.garsato.mrepo.compat.stub.IModuleManager");
        return true;
    }
}
