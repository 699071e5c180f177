/*
 * Plain holder pairing a non-null Company with its list of promo codes.
 */
package com.lorritor.discountclub.data.entities

data class CompanyPromoCodes(
	val company: Company,
	val promoCodes: List<PromoCode>
)
