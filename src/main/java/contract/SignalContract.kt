/*
 * Marker interface extending BaseContract, nesting another member-less BaseContract extension.
 */
package contract

interface SignalContract : BaseContract {
    interface SignalContractExtension : BaseContract {

    }
}
