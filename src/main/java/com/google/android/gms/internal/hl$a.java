package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Parcelable holder for an optional account.
 */
public class hl$a implements SafeParcelable
{
    public static final nj CREATOR;
    public final Account b;
    final int a;
    
    static {
        CREATOR = new nj();
    }
    
    public hl$a() {
        // Leaves the account null, so b must be null-checked.
        this(null);
    }
    
    hl$a(final int versionCode, final Account account) {
        this.a = versionCode;
        this.b = account;
    }
    
    public hl$a(final Account account) {
        // Public callers always get version code 1; only the package-private constructor can set
        // another version.
        this(1, account);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        nj.a(this, parcel, n);
    }
}
