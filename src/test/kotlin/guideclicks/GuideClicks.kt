package guideclicks

import com.teltavel.rsmc.packets.OnClick

/** A guide's click from outside the mod's package, as another mod's would be; it runs on the server from a deserialized copy, so clicks are kept here. */
object GuideClicks {
    /**
     * Never cleared here, so it holds clicks from every test.
     */
    val got = mutableListOf<Int>()
    val click: OnClick = { button, _ -> got += button }
}
