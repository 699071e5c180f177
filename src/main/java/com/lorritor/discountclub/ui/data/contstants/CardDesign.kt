package com.lorritor.discountclub.ui.data.contstants

private const val PATTERNS_COUNT = 10

/**
 * generatePaths("card", 3) gives ["card_1", "card_2", "card_3"]. A count of zero or less gives an
 * empty list.
 */
internal fun generatePaths(
    startPathName: String, count: Int,
) = (1..count).map { "${startPathName}_${it}" }
