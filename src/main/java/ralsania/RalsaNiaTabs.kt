/*
 * A mutable top-level list of two titles; the pager's page count reads its size.
 */
package ralsania

val tabTitles = arrayListOf("动态", "关注")
