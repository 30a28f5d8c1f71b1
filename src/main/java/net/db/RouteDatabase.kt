package net.db

typealias RouteDatabase = okhttp3.internal.connection.RouteDatabase
