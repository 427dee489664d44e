// Stand-in for ObjectBox's native-backed Transaction: keeps entities in memory (ObjectBox's native library isn't served for every machine this app's tests run on).
package io.objectbox;

/**
 * The transaction type the generated Cursors and their factories are declared with. The in-memory
 * {@link Box} works under a lock on its table instead, so no transaction is ever opened.
 */
public class Transaction {

    Transaction() {
    }
}
