package contract

/**
 * Base of the signal contract interfaces (SignalContract and its extension). It declares no
 * members; it only marks an interface as a contract.
 */
interface BaseContract
