/*
 * Declares the binder interface for asking the install-referrer service for a Bundle, plus a
 * client-side Proxy that marshals the call into a Parcel transaction. asInterface returns an
 * in-process implementation when the binder has one, and otherwise wraps the remote binder in a
 * Proxy.
 */
package e.a.referrer.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService
  extends IInterface
{
  public abstract Bundle getInstallReferrer(Bundle bundle)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements InstallReferrerService
  {
    public static InstallReferrerService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // The same descriptor is written as the interface token in getInstallReferrer.
      IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
      if ((localInterface != null) && ((localInterface instanceof InstallReferrerService))) {
        return (InstallReferrerService)localInterface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements InstallReferrerService
    {
      private IBinder remote;
      
      Proxy(IBinder binder)
      {
        remote = binder;
      }
      
      public IBinder asBinder()
      {
        return remote;
      }
      
      public Bundle getInstallReferrer(Bundle bundle)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
          if (bundle != null)
          {
            // A leading 1 or 0 tells the receiver whether a Bundle follows; the reply is read back
            // with the same scheme.
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Transaction code 1 selects getInstallReferrer; readException rethrows any exception
          // the service reported.
          remote.transact(1, data, reply, 0);
          reply.readException();
          int i = reply.readInt();
          if (i != 0) {
            bundle = Bundle.CREATOR.createFromParcel(reply);
          } else {
            bundle = null;
          }
          return bundle;
        }
        finally
        {
          // Both parcels go back to the pool even when the call throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
