package unnamed

/** Tells the command screen's pages which page the map/list button left (NewCommandActivity's current index). */
class CommandButtonChangeEventPool private constructor() {

    interface CommandButtonChangeEventObserver {
        fun onCommandButtonChange(currentPosition: Int) {}
    }

    private val observers = mutableListOf<CommandButtonChangeEventObserver>()

    fun registerCommandButtonChangeEventObserver(observer: CommandButtonChangeEventObserver) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun unRegisterCommandButtonChangeEventObserver(observer: CommandButtonChangeEventObserver) {
        observers.remove(observer)
    }

    fun sendCommandButtonChangeDispatch(currentPosition: Int) =
        observers.toList().forEach { it.onCommandButtonChange(currentPosition) }

    companion object {
        private val instance = CommandButtonChangeEventPool()
        fun get() = instance
    }
}
