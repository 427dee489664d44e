/*
 * String key constants named for a tag list and a maximum count.
 */
package constants

const val tagListKey = "tag_list"

const val maxNumKey = "max_num"
