package com.elvedex.huodi.db.entity;

public class VersionInfo {}
