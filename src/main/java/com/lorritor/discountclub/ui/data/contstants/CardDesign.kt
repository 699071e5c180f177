/*
 * Defines the set of card designs, each pairing generated drawable names with a two-colour
 * gradient. generatePaths turns a name prefix into numbered names. Every entry calls it with
 * PATTERNS_COUNT and its own prefix, so each design's patterns list holds ten names ending _1
 * through _10.
 */
package com.lorritor.discountclub.ui.data.contstants

import com.lorritor.discountclub.data.entities.Colors

/**
 * Pattern count shared by every design. Changing it changes every generated list, so each design
 * would need drawables under the new numbers.
 */
private const val PATTERNS_COUNT = 10

/**
 * Numbering starts at 1 and includes count: generatePaths("ic_card_red", 3) gives ic_card_red_1,
 * ic_card_red_2, ic_card_red_3. A count of 0 or less gives an empty list because the range is
 * empty.
 */
internal fun generatePaths(
    startPathName: String, count: Int,
) = (1..count).map { "${startPathName}_${it}" }

/**
 * Built-in card looks: each design names its drawable patterns (`ic_card_<design>_1..10`, looked up
 * by name) and a light-to-dark pair of colours for the gradient behind the card's back side.
 */
enum class CardDesign(val patterns: List<String>, val colors: Colors) {
    /**
     * Prefixes are written as literals matching the entry name in lower case, so DARK_BLUE uses
     * ic_card_dark_blue and its first pattern is ic_card_dark_blue_1. Renaming an entry does not
     * rename its drawables.
     */
    AQUAMARINE(
        patterns = generatePaths("ic_card_aquamarine", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#7FFFD4", secondaryInHex = "#3CB99A")
    ),
    BLUE(
        patterns = generatePaths("ic_card_blue", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#5B9BF0", secondaryInHex = "#1E5BB8")
    ),
    CORAL(
        patterns = generatePaths("ic_card_coral", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#FF8F73", secondaryInHex = "#E5573D")
    ),
    CRIMSON(
        patterns = generatePaths("ic_card_crimson", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#EE4266", secondaryInHex = "#A8102F")
    ),
    DARK_BLUE(
        patterns = generatePaths("ic_card_dark_blue", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#34508F", secondaryInHex = "#121F47")
    ),
    DARK_RED(
        patterns = generatePaths("ic_card_dark_red", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#A82B35", secondaryInHex = "#5A0D14")
    ),
    GREEN(
        patterns = generatePaths("ic_card_green", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#63C774", secondaryInHex = "#2A8A3B")
    ),
    LEMON(
        patterns = generatePaths("ic_card_lemon", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#FFF68F", secondaryInHex = "#F0D62E")
    ),
    LIME(
        patterns = generatePaths("ic_card_lime", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#CDF062", secondaryInHex = "#86BD1C")
    ),
    ORANGE(
        patterns = generatePaths("ic_card_orange", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#FFAD5C", secondaryInHex = "#EE7410")
    ),
    PEACH(
        patterns = generatePaths("ic_card_peach", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#FFD8B8", secondaryInHex = "#F4A97C")
    ),
    PINK(
        patterns = generatePaths("ic_card_pink", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#FFB8D2", secondaryInHex = "#EE6A98")
    ),
    PLUM(
        patterns = generatePaths("ic_card_plum", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#B96EA2", secondaryInHex = "#733062")
    ),
    PURPLE(
        patterns = generatePaths("ic_card_purple", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#AA72DB", secondaryInHex = "#65289E")
    ),
    RED(
        patterns = generatePaths("ic_card_red", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#F55F56", secondaryInHex = "#C01D16")
    ),
    SEA(
        patterns = generatePaths("ic_card_sea", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#45BECA", secondaryInHex = "#167A8C")
    ),
    SKY(
        patterns = generatePaths("ic_card_sky", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#96D7FF", secondaryInHex = "#479FE0")
    ),
    VIOLET(
        patterns = generatePaths("ic_card_violet", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#A185F5", secondaryInHex = "#5A3BBE")
    ),
    /**
     * Entries are listed alphabetically, and ordinals and values() follow this order. Inserting an
     * entry shifts the ordinal of every entry after it.
     */
    YELLOW(
        patterns = generatePaths("ic_card_yellow", PATTERNS_COUNT),
        colors = Colors(primaryInHex = "#FFE36E", secondaryInHex = "#F2B91C")
    )
}
