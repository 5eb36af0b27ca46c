/*
 * Supplies Spanish text for the help and context-menu strings, each looked up by its array
 * position. Construction points the inherited strings field at the static array, while getId and
 * getCRC32 are static and need no instance.
 */
package com.borland.sanctuary.lm.sui.help;

public class ResTable_es
    extends Res.Table
{
    /**
     * Index order must line up with the other language tables because callers look strings up by
     * position, and the same wording at 22 and 24 still occupies two separate keys.
     */
    static private final String[] theseStrings = new String[] {
        "Disable",  // 0
        "Proporciona la capacidad de activar/desactivar productos temporales.", // 1
        "Eliminar todo",  // 2
        "Proporciona la capacidad de eliminar el producto o grupo seleccionado.", // 3
        "Seleccione cualquier nodo del árbol del producto para obtener más ayuda.", // 4
        "Provides the ability to enable the selected suite or product.", // 5
        "Proporciona la capacidad de actualizar la vista de límite de tiempo que muestra el tiempo restante con la licencia fuera de línea.", // 6
        "Extraer licencia",  // 7
        "Registrar todos",  // 8
        "Proporciona la capacidad de incorporar la licencia fuera de línea.", // 9
        "Los siguientes comando de menú están disponibles en el menú contextual:", // 10
        "Provides the ability to disable the selected suite or product.",  //11
        "Activar/desactivar", // 12
        "El siguiente comando de menú está disponible en el menú contextual de los productos sin licencia:", // 13
        "Enable", // 14
         "Registrar", // 15
        "FLEXlm está actualmente en uso: no hay comandos disponibles en el menú contextual.", // 16
        "Proporciona la capacidad de eliminar el número de serie seleccionado.", // 17
        "Proporciona la capacidad de registrar números de serie no registrados.", // 18
        "Proporciona la capacidad de extraer de Belise una licencia concurrente para su uso fuera de línea.", // 19
        "Proporciona la capacidad de registrar todos los números de serie no registrados.", // 20
        "Incorporar licencia",  // 21
        "Eliminar",  // 22
        "Actualizar el límite de tiempo",  // 23
        "Eliminar",  // 24
        "Proporciona la capacidad de eliminar todos los números de serie no registrados.", // 25
    };

    public ResTable_es() {
        // Assigning the reference means all instances read the same array, so no per-instance copy
        // is made.
        strings = theseStrings;
    }

    public static String getId() {
        // Built from the package name plus the locale code es, which tells this table apart from
        // its sibling tables.
        return "package com.borland.sanctuary.lm.sui.help; es res";
    }

    public static long getCRC32() {
        // Returns the same constant as the de, fr and ja tables.
        return 1171477788;
    }

    public final static String signature= "";
}
