function result = addTest()
% Adds two numbers and returns (and displays) their sum.
a = 2;
b = 3;
result = a + b
end
