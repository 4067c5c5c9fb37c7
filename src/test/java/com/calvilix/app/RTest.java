/*
 * Checks by reflection that R's nested classes hold int constants with a 0x7f top byte, no
 * repeated values, and one upper-16-bit prefix per class.
 */
package com.calvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void everyTypeHasItsOwnTypeByteAndEveryIdIsUnique() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        assertTrue(R.class.getDeclaredClasses().length > 0);
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytesOfType = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "." + field.getName(), 0x7f, id >>> 24);
                assertTrue("id appears twice: " + field.getName(), ids.add(id));
                // Keeps the top 16 bits, so 0x7f020001 yields 0x7f02, with the 0x7f byte included.
                typeBytesOfType.add(id >>> 16);
            }
            // A nested class with no fields leaves this set empty and also fails here.
            assertEquals("type bytes of " + type.getSimpleName(), 1, typeBytesOfType.size());
            // The set holds one prefix, so addAll is false only when another class already used
            // it.
            assertTrue("type byte shared: " + type.getSimpleName(), typeBytes.addAll(typeBytesOfType));
        }
    }
}
