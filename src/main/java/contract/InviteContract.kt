/*
 * Marker interface that extends ContractBase without adding any members.
 */
package contract

interface InviteContract : ContractBase
