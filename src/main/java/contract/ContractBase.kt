package contract

/**
 * Base of the app's contract interfaces (InviteContract). It declares no members; it only marks
 * an interface as a contract.
 */
interface ContractBase
