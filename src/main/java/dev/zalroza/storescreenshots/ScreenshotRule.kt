package dev.zalroza.storescreenshots

/**
 * Converts a two-part tag such as "en-US" to the Android resource qualifier form "en-rUS";
 * any other value is returned unchanged.
 */
private fun String.toAndroidResourceQualifier(): String {
    // A tag with more than one hyphen, such as "zh-Hans-CN", yields three parts and is returned
    // unchanged.
    val values = this.split("-")
    // "en-US" splits into "en" and "US", giving "en-rUS".
    return if (values.size == 2) "${values[0]}-r${values[1]}" else this
}

/**
 * Reads the panel width, in dp, from the `wNNNdp` qualifier in [qualifiers].
 */
private fun panelWidthDp(qualifiers: String): Int =
    checkNotNull(Regex("""w(\d+)dp""").find(qualifiers)) {
        "Form factor qualifiers '$qualifiers' have no wNNNdp width to split."
    }.groupValues[1].toInt()

/**
 * Widens every `wNNNdp` qualifier so it spans [panels] panels separated by gaps of [gapDp].
 * Height qualifiers are left untouched.
 */
private fun widenQualifiers(
    qualifiers: String,
    panels: Int,
    gapDp: Int,
): String =
    qualifiers.replace(Regex("""w(\d+)dp""")) { match ->
        val panelDp = match.groupValues[1].toInt()
        "w${panelDp * panels + gapDp * (panels - 1)}dp"
    }
