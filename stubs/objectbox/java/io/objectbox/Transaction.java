// Stand-in for ObjectBox's Transaction, used only on Arm, where ObjectBox's native library isn't served (pom.xml,
// profile objectbox-standin). Written for this project from the app's callers. The in-memory store writes each put
// straight into its box, under the box's lock, so a transaction carries nothing.
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}
