package com.elvedex.huodi.utils;

public class UpdateVersionUtil { public interface UpdateListener {} }
