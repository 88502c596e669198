/*
 * Wraps an optional Account with a version code so it can be written to a Parcel. The public
 * constructors set version 1, and writing is handed to AccountHolderCreator, which is exposed as
 * CREATOR.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Parcelable holder for an optional account.
 */
public class hl$a implements SafeParcelable
{
    public static final AccountHolderCreator CREATOR;
    public final Account account;
    final int versionCode;
    
    static {
        CREATOR = new AccountHolderCreator();
    }
    
    public hl$a() {
        // Leaves the account null, so it must be null-checked.
        this(null);
    }
    
    /**
     * Only this constructor takes an explicit version code; both public constructors pass 1.
     */
    hl$a(final int versionCode, final Account account) {
        this.versionCode = versionCode;
        this.account = account;
    }
    
    public hl$a(final Account account) {
        this(1, account);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Field writing happens in the static creator method, so parcel layout changes belong
        // there.
        AccountHolderCreator.writeToParcel(this, parcel, flags);
    }
}
