package accessory.motoAcc;

/**
 * Lazily created single instance; it has no state.
 */
public final class Singleton extends AbstractSingleton {
	// holder class, so the instance is created on first use
	static final class Holder {
		static final Singleton instance = new Singleton();
	}
	
	// private constructor to prevent from outer instantiation.
	private Singleton() {};
}
