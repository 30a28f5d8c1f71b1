/*
 * Exercises the generated message classes, a listener adapter and a JSON encoder. The builder test
 * shows that build() takes a snapshot: growing or clearing the builder afterwards leaves the built
 * Config unchanged. The dispatch test fixes what TextMessage's invokeMethod returns for each
 * numeric selector. The last two tests check CallbackAdapter's forwarding and identity-based
 * equality, and that MessageEncoder writes UTF-8 JSON and is the one encoder its service factory
 * hands out.
 */
package library

import android.os.Bundle
import app.encoding.MessageEncoder
import app.proto.BaseMessage
import app.proto.CallbackAdapter
import app.proto.Config
import app.proto.ConfigBuilder
import app.proto.ItemBuilder
import app.proto.Listener
import app.proto.MessageBuilder
import app.proto.RawMessageInfo
import app.proto.TextMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import payloads.Payload
import services.DefaultServiceFactory

class LibraryProtoTest {
    @Test
    fun configBuilderChangesAfterBuildLeaveTheBuiltMessage() {
        // Two empty items are added so that the first one can then be replaced by index.
        val builder = ConfigBuilder().addItem(ItemBuilder()).addItem(ItemBuilder())
        // setItem swaps in a fresh item builder at index 0, and the chained setters fill that new
        // item.
        builder.setItem(0, ItemBuilder()).setName("n").addGamma(3).addAllAlpha(listOf("a", "b"))
        // The built message holds two items: the filled one and the second empty one.
        val built = builder.build() as Config
        assertEquals(2, built.itemsList.size)

        // The builder now holds three items while the built message still holds two, so build()
        // did not share the builder's list.
        builder.addItem(ItemBuilder())
        assertEquals(3, builder.itemsList.size)
        assertEquals(2, built.itemsList.size)
        // Clearing the builder empties only its own list; the snapshot keeps its two items.
        builder.clearItems()
        assertTrue(builder.itemsList.isEmpty())
        assertEquals(2, built.itemsList.size)
        // Items in the built message are built Item objects, not builder instances.
        assertTrue(built.getItemAt(0) is app.proto.Item)
        assertTrue(Config.getDefaultInstance().itemsList.isEmpty())
        // With no required value set, clearRequired is expected to throw NullPointerException.
        try { builder.clearRequired(); throw AssertionError("no throw") } catch (e: NullPointerException) { }
    }

    @Test
    fun textMessageDispatch() {
        // The default instance is a shared singleton with empty text.
        val default = TextMessage.getDefaultInstance()
        // Looking the default up by class must give the same object, not a copy.
        assertSame(default, BaseMessage.defaultInstanceOf(TextMessage::class.java))
        assertEquals("", default.text)
        // Outcomes per selector: 1 gives the byte 1, 3 gives info bound to the default instance, 4
        // gives a new instance, 5 gives a builder, 6 gives the default itself and 7 gives null.
        assertEquals(1.toByte(), default.invokeMethod(1, null, null))
        assertSame(default, (default.invokeMethod(3, null, null) as RawMessageInfo).defaultInstance)
        assertNotSame(default, default.invokeMethod(4, null, null) as TextMessage)
        assertTrue(default.invokeMethod(5, null, null) is MessageBuilder)
        assertSame(default, default.invokeMethod(6, null, null))
        assertNull(default.invokeMethod(7, null, null))
    }

    @Test
    fun callbackAdapterHandsEventsToItsListener() {
        val events = mutableListOf<String>()
        // The listener records each call as "id title duration" and ignores the Bundle.
        val listener = Listener { id, title, _: Bundle?, duration -> events += "$id $title $duration" }
        val adapter = CallbackAdapter(listener)
        adapter.onEvent("e1", "t", null, 5L)
        assertEquals(listOf("e1 t 5"), events)
        // Two adapters wrapping the same listener are equal, so equality depends on the wrapped
        // listener.
        assertEquals(CallbackAdapter(listener), adapter)
        // The hash is the listener's identity hash, so equal adapters also hash equally.
        assertEquals(System.identityHashCode(listener), adapter.hashCode())
        // A different listener, even one that does the same thing, makes the adapter unequal.
        assertNotEquals(CallbackAdapter(Listener { _, _, _, _ -> }), adapter)
    }

    @Test
    fun messageEncoderWritesUtf8Json() {
        // The text holds a non-ASCII character and embedded quotes, and one value is null, which
        // covers escaping, encoding and nulls.
        val payload = Payload().put("text", "caf\u00e9 \"x\"").put("n", 2).put("ok", true).put("none", null)
        val bytes = MessageEncoder.INSTANCE.apply(payload) as ByteArray
        // Keys appear in insertion order, quotes are backslash-escaped, the é is written as raw
        // UTF-8 bytes rather than escaped, and null is written as the literal null.
        assertArrayEquals("{\"text\":\"caf\u00e9 \\\"x\\\"\",\"n\":2,\"ok\":true,\"none\":null}".toByteArray(Charsets.UTF_8), bytes)

        // The factories iterator yields exactly one entry.
        val factories = MessageEncoder.factories().asSequence().toList()
        assertEquals(1, factories.size)
        // The factory hands back the same singleton, not a new encoder.
        assertSame(MessageEncoder.INSTANCE, (factories[0] as DefaultServiceFactory).encoder())
    }
}
