/*
 * Has no fields, so Gson keeps nothing of the objects decoded into it.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

public class ParametersItem{
}
