/*
 * Empty generic base class that Singleton extends as a raw type.
 */
package accessory.motoAcc;

public abstract class AbstractSingleton<T> {
}
