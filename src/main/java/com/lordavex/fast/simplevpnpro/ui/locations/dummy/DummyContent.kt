package com.lordavex.fast.simplevpnpro.ui.locations.dummy

/**
 * Helper class for providing sample content for user interfaces.
 */
object DummyContent {

    /**
     * A list of sample (dummy) items.
     */
    private val itemList: MutableList<DummyItem> = ArrayList()

    /**
     * A map of sample (dummy) items, by ID.
     */
    private val itemMap: MutableMap<String, DummyItem> = HashMap()

    private val COUNT = 25

    /**
     * Runs once, on first access to the object, and fills both collections with 25 items whose ids
     * run from "1" to "25".
     */
    init {
        // Add some sample items.
        for (i in 1..COUNT) {
            addItem(createDummyItem(i))
        }
    }

    val ITEMS: List<DummyItem>
        get() = itemList

    val ITEM_MAP: Map<String, DummyItem>
        get() = itemMap

    private fun addItem(item: DummyItem) {
        itemList.add(item)
        // The map is keyed by id, so a repeated id would replace the map entry while the list kept
        // both items.
        itemMap.put(item.id, item)
    }

    private fun createDummyItem(position: Int): DummyItem {
        return DummyItem(position.toString(), "Item " + position, makeDetails(position))
    }

    private fun makeDetails(position: Int): String {
        val builder = StringBuilder()
        builder.apply {
            append("Details about Item: ")
            append(position)
            // Item n gets n extra lines. For example, item 3 has its heading plus three detail
            // lines.
            for (i in 0 until position) {
                append("\nMore details information here.")
            }
        }
        return builder.toString()
    }

    /**
     * A dummy item representing a piece of content.
     */
    data class DummyItem(val id: String, val content: String, val details: String) {
        override fun toString(): String = content
    }
}
