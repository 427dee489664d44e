/*
 * The three phases of a hold-to-talk recording, mapped by updateRecordHint to hint text and
 * visibility.
 */
package com.welvidor.rongim.widget.input

enum class RecordStatus {
    START, RECORDING, END
}
