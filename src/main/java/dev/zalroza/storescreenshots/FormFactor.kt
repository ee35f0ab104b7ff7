/*
 * Each store screenshot size carries a qualifier string with its width and height in dp, plus
 * screen shape or density where set.
 */
package dev.zalroza.storescreenshots

/** A store screenshot size, with the Robolectric qualifiers of its preview annotation's size. */
enum class FormFactor(internal val qualifiers: String) {
    Phone(qualifiers = "w411dp-h731dp"),
    Wear(qualifiers = "w227dp-h227dp-round"),
    Tablet7(qualifiers = "w600dp-h960dp-xhdpi"),
    Tablet10(qualifiers = "w800dp-h1280dp-xhdpi"),
    AppleIPhone67(qualifiers = "w430dp-h932dp-xxhdpi"),
    GooglePlayFeatureGraphic(qualifiers = "w1024dp-h500dp-mdpi"),
}
