package com.borland.sanctuary.lm.mgr;

public class ResTable_es extends Res.Table {

    private final static String[] theseStrings = {
        "La información de activación no corresponde al producto.", // string with index=0
        "Incremental license ({0}) could not be locked to the the current license file.", // string with index=1
        "Imposible cargar el archivo de activación {0}.\nDebe obtener un archivo válido.", // string with index=2
        "La información de activación no corresponde al producto.", // string with index=3
        "Activation information does not apply to current product install or is no longer valid for this product.\nPlease register again.",  // string with index=4
        "Se ha proporcionado un bloqueo de nodo personalizado no válido.\nEl bloqueo de nodo personalizado no puede ser una cadena vacía.",            // string with index=5
        "Directory of license storage {0} is not writable.", // string with index=6
        "Los datos de licencia no pueden almacenarse en {0}.",   // string with index=7
        "La información de activación corresponde a una plataforma o a un sistema operativo diferentes.\nPor favor, regístrese de nuevo con el número de serie apropiado.", // string with index=8
        "Licenses at {0} are not valid for use by products running on this host.",  // string with index=9
        "Activation file {0} is invalid.\nPlease obtain a valid activation file.",  // string with index=10
        "An incremental license with an identical serial number has already been loaded.",  // string with index=11
        "license files *",   // string with index=12
        "No se puede escribir en el almacenador de licencias {0}.",   // string with index=13
        "El almacenador de licencias {0} no es aplicable al usuario actual.\nRegistre su(s) producto(s) Borland.",   // string with index=14
        "La información de activación no pudo cargarse manualmente.\nDebe obtener un archivo de activación válido.", // string with index=15
        "Attempting to use: ",// string with index=16
        "The serial number and/or key specified are invalid.",   // string with index=17
        "Missing activation file. Please register again.",   // string with index=18
        "Activation file cannot be stored to {0}.",// string with index=19
        "Registration Successful: ",// string with index=20
        "La información de activación no es válida.\nPor favor, regístrese de nuevo.",// string with index=21
        "El archivo de activación {0} no es válido o está dañado.\nDebe obtener un archivo válido.",  // string with index=22
        "Imposible cargar el archivo de activación {0}.\nDebe obtener un archivo válido.",   // string with index=23
        "The incremental license that is being imported has expired.  Import failed.",// string with index=24
        "La información de activación está dañada o no corresponde a este producto.\nPor favor, regrístrese de nuevo.",  // string with index=25
        "El almacenador de licencias {0} está dañado, no se pueden recuperar los datos de licencia.\n.Registre de nuevo su(s) producto(s) Borland.",   // string with index=26
        "License storage {0} cannot be read.",// string with index=27
        "No role matching license files found at:",// string with index=28
        "La información de activación no corresponde al producto y se ha omitido.", // string with index=29
        "El almacenador de licencias {0} está marcado como de sólo lectura. No se puede guardar la información de licencia.\nCambie los derechos de acceso al archivo.", // string with index=30
        "La información de activación no pudo cargarse.\nDebe obtener un archivo de activación válido.",   // string with index=31
        "Role matching",// string with index=32
        "Multiple matching license files found:",// string with index=33
        "License storage {0} cannot be locked.\nPlease try again."// string with index=34
    };

    public ResTable_es() {
        strings = theseStrings;
    }

    public static String getId(){
        return "package com.borland.sanctuary.lm.mgr; es res";
    }

    public static long getCRC32() {
        return 652189493;
    }

    public final static String signature="";
}
