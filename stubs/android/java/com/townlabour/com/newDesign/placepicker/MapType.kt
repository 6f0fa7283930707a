// Stand-in for MapType of the place picker module com.townlabour.com.newDesign.placepicker, which no
// registry here serves. The stand-in's picker draws no map, so the type is only accepted.
package com.townlabour.com.newDesign.placepicker

enum class MapType {
    NORMAL
}
