/*
 * Converts hl$a to and from the safe-parcel form. writeToParcel wraps the fields in a header whose
 * length finishObjectHeader fills in afterwards, and createFromParcel reads fields by id until it
 * reaches the end that header records. Both methods must agree on the field ids: 1 is the version
 * code and 2 is the account.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Creator and writer of hl$a in the safe-parcel format: field 1 the version code, field 2 the
 * account, which may be null.
 */
public class AccountHolderCreator implements Parcelable.Creator<hl$a>
{
    /**
     * Passing false for writeNull leaves field 2 out of the parcel when the account is null, so
     * the reader keeps its null default.
     */
    static void writeToParcel(final hl$a holder, final Parcel parcel, final int flags) {
        final int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, holder.versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, holder.account, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public hl$a createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // These are the defaults for fields missing from the parcel: version 0 and no account.
        int versionCode = 0;
        Account account = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                default:
                    // The field is skipped by the size in its header, so a parcel with extra field
                    // ids can still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading stopped before the recorded end or ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new hl$a(versionCode, account);
    }

    @Override
    public hl$a[] newArray(final int size) {
        return new hl$a[size];
    }
}
