/*
 * Event bus message that carries the page index whose gift was just selected.
 */
package weltarix

data class UnselectGiftEvent(var selectedPage: Int)
