package com.billing.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface MarketBillingService extends IInterface
{
  public abstract Bundle sendBillingRequest(Bundle request)
    throws RemoteException;

  public static abstract class BillingServiceStub extends Binder
    implements MarketBillingService
  {
    public BillingServiceStub()
    {
      attachInterface(this, "com.android.vending.billing.IMarketBillingService");
    }

    public static MarketBillingService asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.android.vending.billing.IMarketBillingService");
      if ((localInterface != null) && ((localInterface instanceof MarketBillingService)))
        return (MarketBillingService)localInterface;
      return new BillingServiceProxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      boolean handled;
      switch (code)
      {
      case IBinder.FIRST_CALL_TRANSACTION:
      {
        data.enforceInterface("com.android.vending.billing.IMarketBillingService");
        Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        Bundle response = sendBillingRequest(request);
        reply.writeNoException();
        if (response != null)
        {
          reply.writeInt(1);
          response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          reply.writeInt(0);
        }
        handled = true;
        break;
      }
      // interface descriptor query
      case IBinder.INTERFACE_TRANSACTION:
        reply.writeString("com.android.vending.billing.IMarketBillingService");
        handled = true;
        break;
      default:
        handled = super.onTransact(code, data, reply, flags);
        break;
      }
      return handled;
    }

    static final class BillingServiceProxy
      implements MarketBillingService
    {
      private final IBinder mRemote;

      BillingServiceProxy(IBinder remote)
      {
        this.mRemote = remote;
      }

      @Override
      public final IBinder asBinder()
      {
        return this.mRemote;
      }

      @Override
      public final Bundle sendBillingRequest(Bundle request)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.android.vending.billing.IMarketBillingService");
          if (request != null)
          {
            data.writeInt(1);
            request.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          this.mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
