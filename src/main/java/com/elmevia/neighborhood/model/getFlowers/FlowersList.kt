package com.elmevia.neighborhood.model.getFlowers

/**
 * One entry of GetFlowersResponse.flowersList; the app reads none of its keys.
 */
class FlowersList
