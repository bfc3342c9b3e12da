package com.galnovan.app.navigation.function.model;

import java.io.Serializable;

/**
 * 功能菜单。KMDocumentFrameDAO names this type only; no KM job reads or writes it, so it has no
 * mapping and no fields.
 */
public class Sysnavfunction implements Serializable {
}
