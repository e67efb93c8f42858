/*
 * Declares an abstract class with no fields, constructors or methods, so it adds no behavior to
 * any subclass.
 */
package com.cyvaren.kmc.kut.utilities.appstats.dao;

public abstract class EnvironmentOrmCommon
{
}
