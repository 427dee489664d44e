package contract

/**
 * Base of the reactive contract interfaces (ReactiveContract). It declares no members; it only
 * marks an interface as a reactive contract.
 */
interface ReactiveBase
