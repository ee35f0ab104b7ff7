/*
 * Orientation each DeviceKind gives its mockup; only Tablet uses FromImage.
 */
package dev.zalroza.storescreenshots

enum class KindOrientation { Portrait, Landscape, FromImage }
