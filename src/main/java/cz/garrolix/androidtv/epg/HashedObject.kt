/*
 * Gives value equality through a plain int, which is also the hash code, but only between objects
 * of the same runtime class.
 */
package cz.garrolix.androidtv.epg

open class HashedObject(var hash: Int) {

    override fun equals(o: Any?): Boolean {
        return this === o
                || o is HashedObject
                && javaClass == o.javaClass && this.hash == o.hash
    }

    override fun hashCode(): Int {
        return hash
    }
}
