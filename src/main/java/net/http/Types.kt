package net.http

// okhttp 4 types under the names the route selector uses.
typealias Address = okhttp3.Address
typealias Call = okhttp3.Call
typealias EventListener = okhttp3.EventListener
typealias HttpUrl = okhttp3.HttpUrl
typealias Route = okhttp3.Route
