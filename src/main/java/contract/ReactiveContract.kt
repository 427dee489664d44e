/*
 * Marker interface that extends ReactiveBase without adding any members.
 */
package contract

interface ReactiveContract : ReactiveBase
