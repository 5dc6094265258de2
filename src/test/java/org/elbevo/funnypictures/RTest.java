/*
 * Checks by reflection that the generated resource constants follow a consistent layout. The first
 * test walks every nested id class except styleable. It collects ids in one set shared across all
 * classes, so duplicates between classes are caught, and it maps each class's type byte to its
 * owner. The second test splits styleable fields into int[] arrays and index constants. It then
 * matches each index to its array by the longest name prefix, and to the attr named by the
 * remaining suffix.
 */
package org.elbevo.funnypictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    // Every id is unique, its top byte is the app's package (0x7f),
    // and all ids of one type class share a type byte that no other class uses.
    @Test
    public void idsAreUniqueAndTypedByTheirClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds int[] arrays and small index values rather than ids, so it is
            // skipped here.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertTrue("id of " + name + " is not unique", ids.add(id));
                assertEquals("package byte of " + name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's type byte, bits 16 to 23; for example, id
                    // 0x7f020001 gives 0x02.
                    typeByte = (id >>> 16) & 0xff;
                }
                assertEquals("type byte of " + name, (int) typeByte, (id >>> 16) & 0xff);
            }
            // A class with no fields leaves typeByte null, and HashMap accepts that as a key too.
            String other = typeOwners.put(typeByte, type.getSimpleName());
            assertNull(type.getSimpleName() + " shares its type byte with " + other, other);
        }
        // Exactly eight distinct type bytes must be recorded, so adding or dropping a type class
        // breaks this count.
        assertEquals(8, typeOwners.size());
    }

    // Each index constant <array>_<attr> is the position of R.attr.<attr> in R.styleable.<array>.
    @Test
    public void styleableIndexesPickTheAttrOfTheirName() throws Exception {
        Map<String, int[]> arrays = new HashMap<>();
        List<Field> indexes = new ArrayList<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() == int[].class) {
                arrays.put(field.getName(), (int[]) field.get(null));
            } else {
                indexes.add(field);
            }
        }
        assertFalse(indexes.isEmpty());
        for (Field field : indexes) {
            String array = null;
            for (String name : arrays.keySet()) {
                // The longest prefix wins, so an index a_b_c matches array a_b rather than a when
                // both exist.
                if (field.getName().startsWith(name + "_") && (array == null || name.length() > array.length())) {
                    array = name;
                }
            }
            assertNotNull("no array for " + field.getName(), array);
            // getField throws NoSuchFieldException when the suffix names no public attr, which
            // fails the test.
            int attr = R.attr.class.getField(field.getName().substring(array.length() + 1)).getInt(null);
            int index = field.getInt(null);
            assertTrue(field.getName() + " is out of its array", index >= 0 && index < arrays.get(array).length);
            assertEquals(field.getName(), attr, arrays.get(array)[index]);
        }
    }
}
