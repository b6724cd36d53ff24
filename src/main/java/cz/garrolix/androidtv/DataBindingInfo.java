/*
 * Empty public class that declares no fields or methods.
 */
package cz.garrolix.androidtv;

public class DataBindingInfo {

}
