/*
 * Maps each child of a Firebase snapshot to a Company, using the child key as the id and reading
 * the name, image path and website from CompanyAttributes.
 */
package com.lorritor.discountclub.data.network.converters.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.storage.StorageReference
import com.lorritor.discountclub.data.entities.Company

class CompaniesConverter {

    fun convertToCompanies(dataSnapshot: DataSnapshot, companiesStorageReference: StorageReference) =
        dataSnapshot.children.map {
            val id = it.key
            val attributes = it.getValue(CompanyAttributes::class.java)

            Company(
                id = id,
                name = attributes?.name,
                imageUrl = attributes?.image_url?.let { companiesStorageReference.child(it).path },
                websiteUrl = attributes?.website
            )
        }

    /**
     * Defaults give Firebase a no-argument constructor for filling these by key name, and keys
     * that are missing stay null.
     */
    data class CompanyAttributes(
        var name: String? = null,
        var image_url: String? = null,
        var website: String? = null
    )
}
