package unnamed

/** The maps that want to hear of new plotting (标绘) messages of an incident. */
class NewMessageEventPool private constructor() {

    interface NewMessageEventObserver {
        fun onNewBiaoHuiMessage(zqid: String)
    }

    private val observers = mutableListOf<NewMessageEventObserver>()

    fun registerNewMessageEventObserver(observer: NewMessageEventObserver) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun unRegisterNewMessageEventObserver(observer: NewMessageEventObserver) {
        observers.remove(observer)
    }

    companion object {
        private val instance = NewMessageEventPool()
        fun get() = instance
    }
}
