/*
 * User-card screen state: the result stays null until set, and isLoading defaults to false.
 */
package com.lorritor.discountclub.data.states

import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard

data class UserCardsState(
    val result: Result<List<UserCard>>? = null,
    val isLoading: Boolean = false
)
