// Stand-in for AddressData of the place picker module com.townlabour.com.newDesign.placepicker, which
// no registry here serves: the picked position and its addresses from Android's Geocoder, which
// PlacePickerActivity returns under "ADDRESS_INTENT".
package com.townlabour.com.newDesign.placepicker

import android.location.Address
import android.os.Parcel
import android.os.Parcelable

class AddressData(
    val latitude: Double,
    val longitude: Double,
    val addressList: List<Address>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeTypedList(addressList)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressData> {
            override fun createFromParcel(parcel: Parcel): AddressData =
                AddressData(parcel.readDouble(), parcel.readDouble(), parcel.createTypedArrayList(Address.CREATOR))

            override fun newArray(size: Int): Array<AddressData?> = arrayOfNulls(size)
        }
    }
}
