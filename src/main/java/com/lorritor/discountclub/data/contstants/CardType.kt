package com.lorritor.discountclub.data.contstants

/**
 * Describes card source
 */
enum class CardType {
    // Card downloaded from remote storage
    REMOTE,

    // Card created on device
    LOCAL
}
