/*
 * Card screen state: a result that stays null until one arrives, plus a loading flag.
 */
package com.lorritor.discountclub.data.states

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Result

data class CardsState(
    val result: Result<List<Card>>? = null,
    val isLoading: Boolean = false
)
