/*
 * Spanish message table, picked by ResourceBundle.getBundle when the default locale's language is
 * Spanish. Its constructor hands a fixed array to the inherited strings field, and Res reads that
 * array by position during its static initialization. The parent chain to the base table is not
 * consulted, so every one of the 65 positions must be filled here, in the same order as the base
 * table.
 */
package com.borland.sanctuary.el.flexlm;

public class ResTable_es extends Res.Table {

  /**
   * getBundle needs this public no-argument constructor to create the bundle. The assignment
   * shares the static array rather than copying it, so a change made through one instance's
   * strings field is seen by all.
   */
  public ResTable_es() {
    this.strings = theseStrings;
  }

  /**
   * Position, not content, ties each entry to a field in Res. For example, the fifteenth entry,
   * "Ningún error", goes to whatever field reads that same position in the base table, so swapping
   * two lines here swaps two messages in Spanish only.
   */
  private static final String [] theseStrings = new String [] {
  "Imposible leer el archivo de licencia",
  "La fecha de comienzo de la característica está en el futuro",
  "Identificación de encriptación con la utilidad errónea",
  "Diferencia entre relojes demasiado grande entre el cliente y el servidor",
  "En la cola de esta característica",
  "Imposible eliminar una licencia linger",
  "Característica de base de datos errónea en la utilidad",
  "Todas las licencias están reservadas para otros",
  "Discrepancia en selección duplicada para esta característica",
  "Usuario/host están en la lista EXCLUDE de esta característica",
  "Variable de entorno TZ incorrecta",
  "El servidor de licencias no tiene conexiones de red libres",
  "Número de versión incorrecto - debe ser un número de coma flotante, sin letras",
  "Usuario/host no están en la lista INCLUDE de esta característica",
  "Ningún error",
  "La característica no se ha extraído nunca",
  "Imposible encontrar el archivo de licencia",
  "Parámetro incorrecto",
  "Sintaxis incorrecta del archivo de licencia",
  "No hay un servidor para esta característica",
  "Se ha alcanzado el número de usuarios de la licencia",
  "Se proporcionaron datos clave FLEXlm incorrectos",
  "No existe tal caracerística",
  "No hay conexión socket con el servidor administrador de licencias",
  "La comprobación de la configuración del reloj no está disponible en la utilidad",
  "Clave de licencia incorrecta (clave de licencia incoherente)",
  "La platafora FLEXlm no está activada",
  "SIGN= atributo requerido, pero falta en la licencia",
  "Línea PACKAGE incorrecta en el archivo de licencia",
  "Error en el paquete Clave pública",
  "La versión de FLEXlm del cliente es más reciente que la del servidor",
  "CRO no admitido para esta plataforma",
  "USER_BASED or HOST_BASED License, But No Users or Hosts Included in Options File",
  "Objeto licencia ya está en uso",
  "La extracción excede el MAX especificado en el archivo de opciones",
  "El reloj del sistema ha sido atrasado",
  "Host incorrecto",
  "La característica ha caducado",
  "Formato de fecha incorrecto en el archivo de licencia",
  "Datos incorrectos devueltos por el servidor de licencias",
  "No hay líneas SERVER en el archivo de licencia",
  "Imposible hallar el nombre de host SERVER en la base de datos de la red",
  "Imposible conectar con el servidor de licencias",
  "Imposible leer datos del servidor de licencias",
  "La clave de datos de FLEXlm ha expirado",
  "Imposible escribir datos en el servidor de licencias",
  "El servidor de licencias no admite esta característica",
  "La utilidad del fabricante FLEXlm no respondió en el lapso establecido",
  "Petición de extracción rechazada por filtro de extracción definido por el fabricante",
  "Esta plataforma no está autorizada por la licencia",
  "llamada socket() falló",
  "Característica eliminada durante lmreread, o SERVER line hostid incorrecto.",
  "Falló la conexión de red con este host",
  "El nodo del servidor está apagado o no responde",
  "La utilidad del fabricante deseado está apagada",
  "Servidor de licencias ocupado",
  "El archivo de licencia no admite esta versión",
  "Fallo al incorporar característica detectado en el servidor de licencias",
  "El servidor de licencias está ocupado temporalmente (conectando nuevo servidor)",
  "Los usuarios están en cola para esta característica",
  "El servidor de licencias no admite esta versión de esta característica",
  "Fallo de comprobación de mensaje",
  "Petición para más licencias de las que esta característica soporta",
  "Error de comprobación de mensaje del servidor",
  "Imposible leer los datos del archivo de licencia desde el servidor"
  };

  public final static String signature = "";

  /**
   * Static and therefore hidden, not overridden. Res never calls it through its Table reference,
   * and it differs from the base table's identifier by the added "es".
   */
  public static String getId() {
    return "package com.borland.sanctuary.el.flexlm; es res";
  }

  /**
   * Returns the constant that Res also holds as RESOURCE_CRC32. The loading check compares the
   * inherited instance field, not this value.
   */
  public static long getCRC32() {
    return 0x7B5D19AFL;
  }


}
